/*
 * Name matcher that reports whether the given name is in the stored list; every variant branch
 * runs the same contains call, so the variant value never changes the result.
 */
package app.ble.devices;

import java.util.List;

public final class ListContainsChecker implements ServiceDescriptor.StringMatcher {
   public final int variant;
   public final List names;

   public ListContainsChecker(int variant, List names) {
      this.variant = variant;
      this.names = names;
   }

   @Override
   public boolean matches(String name) {
      switch (variant) {
         case 0:
            return names.contains(name);
         case 1:
            return names.contains(name);
         default:
            return names.contains(name);
      }
   }
}
