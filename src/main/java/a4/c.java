package a4;

/**
 * String helpers.
 */
public final class c {
   public static String m(StringBuilder builder, String first, String second) {
      builder.append(first);
      builder.append(second);
      return builder.toString();
   }
}
