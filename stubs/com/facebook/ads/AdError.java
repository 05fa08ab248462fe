/* Stand-in for the Audience Network ad SDK (com.facebook.ads), an ad service that is not rebuilt here: it never fills. */
package com.facebook.ads;

/**
 * Carries only a message; the SDK's AdError also has an error code.
 */
public class AdError {
    public static final AdError NO_FILL = new AdError("No fill");

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
