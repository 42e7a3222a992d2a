/*
 * The home-screen section that shows entry 8 of the menuOptions array.
 */
package sparkle.celebrityapps.msdhoni.fragments;

public class ContactFragment extends SectionFragment {

    public ContactFragment() {
        super(8);
    }
}
