/*
 * Lays out an icon and then a title in a row, on a default background that turns pale yellow only
 * while the view is selected. bind fills in both and can replace that background with a selector
 * from the caller.
 */
package sparkle.celebrityapps.navigationdrawer.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One menu option: an icon and a title, on a highlight while selected.
 */
public class DuoOptionView extends LinearLayout {

    private final ImageView icon;
    private final TextView title;

    public DuoOptionView(Context context) {
        super(context);
        StateListDrawable background = new StateListDrawable();
        // Only the selected state gets a drawable, so in every other state the background draws
        // nothing.
        background.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable(0xFFFFE082));
        setBackground(background);
        setGravity(Gravity.CENTER_VERTICAL);
        // Padding values here are raw pixels.
        setPadding(32, 20, 32, 20);
        icon = new ImageView(context);
        title = new TextView(context);
        // The left padding puts space between the title and the icon.
        title.setPadding(32, 0, 0, 0);
        title.setTextSize(16);
        addView(icon);
        addView(title);
    }

    public void bind(String title, Drawable icon, Drawable selector) {
        this.title.setText(title);
        this.icon.setImageDrawable(icon);
        // A null selector keeps the current background, so the default highlight stays.
        if (selector != null) {
            setBackground(selector);
        }
    }
}
