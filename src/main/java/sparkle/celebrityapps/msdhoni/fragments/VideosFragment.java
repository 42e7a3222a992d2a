package sparkle.celebrityapps.msdhoni.fragments;

public class VideosFragment extends SectionFragment {

    public VideosFragment() {
        // Index 3 of menuOptions, which SectionFragment shows as the title.
        super(3);
    }
}
