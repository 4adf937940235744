package androidx.databinding;

/**
 * The app's binding component, which the data binding compiler writes for every app that uses data
 * binding (the library only refers to it). The app's layouts declare no instance binding adapters,
 * so it has no members.
 */
public interface DataBindingComponent {
}
