/*
 * Each subclass fixes an index through the constructor, and every onCreateView builds a new padded
 * TextView that shows the menuOptions entry at that index.
 */
package sparkle.celebrityapps.msdhoni.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import sparkle.celebrityapps.msdhoni.R;

/**
 * A section of the home screen, titled by its position in the menuOptions array.
 */
public class SectionFragment extends Fragment {

    private final int position;

    /**
     * Package-private, so only classes in this package set the index, which must lie inside
     * menuOptions or onCreateView throws ArrayIndexOutOfBoundsException.
     */
    SectionFragment(int position) {
        this.position = position;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView section = new TextView(getActivity());
        // The padding is in raw pixels, while the text size of 24 on the next line is in scaled
        // pixels.
        section.setPadding(32, 32, 32, 32);
        section.setTextSize(24);
        section.setText(getResources().getStringArray(R.array.menuOptions)[position]);
        return section;
    }
}
