// Stand-in for ButterKnife's Unbinder (butterknife.Unbinder): marker for generated bindings.
package butterknife;

public interface Unbinder {
}
