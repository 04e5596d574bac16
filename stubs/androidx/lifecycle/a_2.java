// Stand-in for AndroidX's LifecycleRegistry (compiled name a_2): c_2 holds the current state.
package androidx.lifecycle;

public final class a_2 {
   public String c_2 = "INITIALIZED";
}
