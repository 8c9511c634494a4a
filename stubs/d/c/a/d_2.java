// Stand-in for XXPermissions (d.c.a): OnPermissionCallback.
package d.c.a;

import java.util.List;

public interface d_2 {
    /** Some permissions are granted; all is true when every requested one is. */
    void b(List<String> granted, boolean all);

    /** Some permissions are denied; never is true when the system will not ask again for one of them. */
    void a(List<String> denied, boolean never);
}
