package androidx.databinding;

/**
 * The app's binding component: the data binding compiler generates this per app, with one getter
 * per class of instance binding adapters. The app's adapters are all static, so it has none.
 */
public interface DataBindingComponent {
}
