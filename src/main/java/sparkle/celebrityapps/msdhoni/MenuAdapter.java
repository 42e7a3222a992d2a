package sparkle.celebrityapps.msdhoni;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import sparkle.celebrityapps.navigationdrawer.views.DuoOptionView;

public class MenuAdapter extends BaseAdapter {

    private ArrayList<String> titles = new ArrayList<>();
    // Indexed by menu position; a slot stays null until getView returns a view for it.
    private ArrayList<DuoOptionView> menuItemViews = new ArrayList<>();
    private int selectedPosition = -1;
    private boolean selectedState = true;

    /**
     * Indexed by menu position. A title list longer than this array makes getView throw.
     */
    private int[] icons = {R.drawable.ic_menu_biography, R.drawable.ic_menu_photos, R.drawable.ic_live_photos, R.drawable.ic_menu_videos, R.drawable.ic_news,
            R.drawable.ic_chat, R.drawable.ic_selfie, R.drawable.ic_lock, R.drawable.ic_contact_us, R.drawable.ic_menu_settings, R.drawable.ic_menu_share,
            R.drawable.ic_rate_us};

    public MenuAdapter(ArrayList<String> titles) {
        // The caller's list is kept, not copied, so later changes to it change what the adapter
        // shows.
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Object getItem(int position) {
        return titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * With selected true, only position is marked and all others are cleared. With false, the
     * reverse happens. Views that getView returns later are marked the same way.
     */
    void setItemSelected(int position, boolean selected) {
        selectedPosition = position;
        selectedState = selected;
        for (int i = 0; i < menuItemViews.size(); i++) {
            if (menuItemViews.get(i) == null) continue;
            if (i == position) menuItemViews.get(i).setSelected(selected);
            else menuItemViews.get(i).setSelected(!selected);
        }
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String title = titles.get(position);
        DuoOptionView menuItemView;
        if (convertView == null) {
            menuItemView = new DuoOptionView(parent.getContext());
        } else {
            menuItemView = (DuoOptionView) convertView;
        }
        menuItemView.bind(title,
                parent.getContext().getResources().getDrawable(icons[position]), null);
        // A recycled view leaves the slot of its old position, so each position keeps one view.
        int oldPosition = menuItemViews.indexOf(menuItemView);
        if (oldPosition >= 0) menuItemViews.set(oldPosition, null);
        while (menuItemViews.size() <= position) menuItemViews.add(null);
        menuItemViews.set(position, menuItemView);
        menuItemView.setSelected((position == selectedPosition) == selectedState);
        return menuItemView;
    }
}
