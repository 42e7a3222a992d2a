/*
 * The Biography section, at index 0 of menuOptions, with a factory that calls the public
 * constructor.
 */
package sparkle.celebrityapps.msdhoni.fragments;

public class BiographyFragment extends SectionFragment {

    public BiographyFragment() {
        super(0);
    }

    public static BiographyFragment newInstance() {
        return new BiographyFragment();
    }
}
