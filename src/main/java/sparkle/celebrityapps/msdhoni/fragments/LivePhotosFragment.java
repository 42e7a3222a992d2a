/*
 * The home-screen section that shows entry 2 of the menuOptions array.
 */
package sparkle.celebrityapps.msdhoni.fragments;

public class LivePhotosFragment extends SectionFragment {

    public LivePhotosFragment() {
        super(2);
    }
}
