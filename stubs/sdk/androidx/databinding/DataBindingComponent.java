// Stand-in for androidx.databinding.DataBindingComponent, the interface the data-binding compiler
// generates in each app (it is not in the databinding AARs). The app has no instance binding
// adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
