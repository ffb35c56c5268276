package v.l;

/** Stands for androidx.databinding.DataBindingComponent (an interface): extends it. */
public interface e extends androidx.databinding.DataBindingComponent {
}
