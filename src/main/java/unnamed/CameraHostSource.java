/*
 * Lets a camera page get its CameraHost from whichever screen implements this, without knowing
 * that screen's class.
 */
package unnamed;

import com.commonsware.cwac.camera.CameraHost;

/** A screen that can hand a camera host to a camera page. */
public interface CameraHostSource {
    CameraHost getCameraHost();
}
