package app.oaid.fallback.provider;

/**
 * Result of {@link OaidFallback#requestOaid}.
 */
public interface OaidFallbackListener {
    void onSuccess(String oaid);

    void onError(Exception e);
}
