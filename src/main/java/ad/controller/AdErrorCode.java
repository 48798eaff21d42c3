package ad.controller;

/** Why an ad did not load; {@link #code} is the number sent with the report. */
public enum AdErrorCode {
    NO_AD("1001"),
    INVALID_CONFIG("1002"),
    FREQUENCY_LIMITED("1003"),
    LIMIT_REACHED("1004"),
    BLOCKED("1005"),
    EXCEPTION("1006"),
    NO_FILL("1007"),
    NO_CONFIG("1008"),
    AD_LOAD_FAILED("1009"),
    LOAD_FAILED("1010"),
    DEFAULT_ERROR("1011"),
    ERROR_TYPE_2002("2002"),
    ERROR_TYPE_3001("3001"),
    ERROR_TYPE_5001("5001"),
    ERROR_TYPE_5004("5004"),
    FORMAT_ERROR("1012"),
    TIMEOUT("1013"),
    NETWORK_ERROR("1014"),
    UNKNOWN("1000");

    public final String code;

    AdErrorCode(String code) {
        this.code = code;
    }
}
