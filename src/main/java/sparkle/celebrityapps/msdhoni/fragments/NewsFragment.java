/*
 * The home-screen section that shows entry 4 of the menuOptions array.
 */
package sparkle.celebrityapps.msdhoni.fragments;

public class NewsFragment extends SectionFragment {

    public NewsFragment() {
        super(4);
    }
}
