package android.databinding;

/** The app's data-binding component: no binding adapters take instance state, so it has no members. */
public interface DataBindingComponent {
}
