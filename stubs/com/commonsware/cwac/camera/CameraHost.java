/* Stand-in for CWAC-Camera's CameraHost (com.commonsware.cwac.camera), which no registry serves: the app only names the type. */
package com.commonsware.cwac.camera;

/**
 * Empty here, unlike CWAC-Camera's CameraHost, which declares the camera callbacks.
 */
public interface CameraHost {
}
