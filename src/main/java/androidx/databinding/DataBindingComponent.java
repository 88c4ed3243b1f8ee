package androidx.databinding;

/**
 * Data-binding compiler output, written by hand because no binding compiler runs in this build.
 * The compiler adds one getter here for each class holding instance binding adapters; this app's
 * layouts use none, so the interface is empty.
 */
public interface DataBindingComponent {
}
