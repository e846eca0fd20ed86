package androidx.savedstate.ktx;

/**
 * Convenience class that holds all resource identifiers.
 */
public final class R
{

    private R()
    {}

    public static final class id
    {

        private id()
        {}

        public static final int view_tree_saved_state_registry_owner = 0x7f0802b1;
    }
}
