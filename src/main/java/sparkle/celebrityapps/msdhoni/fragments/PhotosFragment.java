/*
 * The home-screen section that shows entry 1 of the menuOptions array.
 */
package sparkle.celebrityapps.msdhoni.fragments;

public class PhotosFragment extends SectionFragment {

    public PhotosFragment() {
        super(1);
    }
}
