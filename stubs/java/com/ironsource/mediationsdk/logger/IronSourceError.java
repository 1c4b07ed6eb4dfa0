package com.ironsource.mediationsdk.logger;

/** Stand-in for ironSource's IronSourceError: an error code and message. */
public final class IronSourceError {

    /** The code ironSource gives when there is no ad. */
    public static final int ERROR_CODE_NO_ADS_TO_SHOW = 509;

    private final int errorCode;
    private final String errorMessage;

    public IronSourceError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return errorCode + ": " + errorMessage;
    }
}
