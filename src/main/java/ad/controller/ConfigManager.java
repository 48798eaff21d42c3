/*
 * Keeps one config object of type T, restored from an encrypted preference cache and refreshed on
 * a background HandlerThread. The constructor posts the setup to that thread: it creates the
 * PreferenceStore, and loadConfig then reads the cached bytes or the parser's default, saves the
 * result back and stores it. clear() queues syncTask at once. syncTask downloads and caches a new
 * config when the sync interval has passed, stamps the time, reports the outcome through
 * errorListener and reposts itself. get() returns whatever loadConfig or syncTask last stored, and
 * null before the first posted load has run.
 */
package ad.controller;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;

public class ConfigManager<T extends BytesProvider> implements ResourceHolder<T> {

    public String cacheName;
    public ConfigHolder.ConfigRequest<T> provider;
    public PreferenceStore<T> configCache;
    public T config;
    /**
     * Bound to the thread's looper. The posted setup and every sync run happen on it.
     */
    public Handler handler;
    public ConfigSyncState syncState;
    /**
     * The preference key under which the serialized config is cached.
     */
    public String configKey = "config_key";
    /**
     * The key under which ConfigSyncState keeps the encrypted time of the last sync.
     */
    public String intervalKey = "interval_key";
    public HandlerThread thread;
    // Downloads a fresh config once the sync interval has passed, then reschedules itself.
    public Runnable syncTask = new Runnable() {
        @Override
        public void run() {
            // syncState is created by loadConfig. If the task runs before loadConfig has, this
            // throws NullPointerException.
            ConfigSyncState state = syncState;
            if (state == null) {
                throw null;
            }
            boolean shouldSync = false;
            long currentTime = System.currentTimeMillis();
            AdPrefsStore store = state.store;
            String stateKey = state.key;
            long lastSync = 0L;
            // lastSync stays 0 when the stamp is missing, cannot be decrypted or does not parse.
            // The elapsed time then equals the current epoch milliseconds, which triggers a sync
            // for any interval below that.
            if (store.hasKey(stateKey)) {
                try {
                    String signedKey = store.keyEncoder.signVariant(stateKey);
                    String storedValue = store.prefs.getString(signedKey, "");
                    String storedTime = store.keyEncoder.decrypt(storedValue);
                    if (storedTime != null) {
                        lastSync = Long.parseLong(storedTime);
                    }
                } catch (Exception e) {
                }
            }

            long syncInterval = state.intervalMillis;
            // The comparison is strict. With an interval of 3,600,000, lastSync 1,000 and now
            // 3,601,500, the gap is 3,600,500, so a sync is due. At exactly 3,601,000 it would not
            // be.
            if (currentTime - lastSync > syncInterval) {
                shouldSync = true;
            }

            if (shouldSync) {
                ConfigManager<T> manager = ConfigManager.this;
                ConfigHolder.ConfigRequest requestConfig = manager.provider;
                // A null or empty result counts as a failed download and is reported as code 1.
                byte[] configBytes = requestConfig.strategy.download(requestConfig.key);
                if (configBytes != null && configBytes.length > 0) {
                    BytesProvider parsedConfig = manager.provider.callback.parse(configBytes);
                    if (parsedConfig != null) {
                        // The config and the cache change only when parsing succeeds. On failure
                        // the previous config stays in place.
                        manager.config = (T) parsedConfig;
                        manager.configCache.save((T) parsedConfig);
                        // The time is stamped only after a successful parse and save, so a failed
                        // parse is retried on the next run.
                        ConfigSyncState syncState = manager.syncState;
                        if (syncState != null) {
                            long now = System.currentTimeMillis();
                            AdPrefsStore prefsStore = syncState.store;
                            SharedPreferences.Editor editor = prefsStore.prefs.edit();
                            String key = prefsStore.keyEncoder.signVariant(syncState.key);
                            String encryptedTime = prefsStore.keyEncoder.encrypt(Long.toString(now));
                            editor.putString(key, encryptedTime);
                            editor.apply();
                        } else {
                            throw null;
                        }
                    }

                    // Code 0 means the sync succeeded and code 2 means parsing failed. Nothing is
                    // reported when no sync was due.
                    ConfigHolder.ErrorListener errorListener = manager.provider.errorListener;
                    if (errorListener != null) {
                        if (parsedConfig != null) {
                            errorListener.onError(0, manager.cacheName);
                        } else {
                            errorListener.onError(2, manager.cacheName + " sync Config parseConfigBean");
                        }
                    }
                } else {
                    ConfigHolder.ErrorListener errorListener = manager.provider.errorListener;
                    if (errorListener != null) {
                        errorListener.onError(1, manager.cacheName + "sync Config download failed!");
                    }
                }
            }

            // Removing pending copies first keeps one scheduled instance of the task, even when
            // clear() has queued it again. It is reposted after timeoutMs whatever the outcome, so
            // timeoutMs sets how often the check runs and intervalMillis sets when a download
            // happens.
            handler.removeCallbacks(this);
            Handler handler = ConfigManager.this.handler;
            handler.postDelayed(this, ConfigManager.this.provider.timeoutMs);
        }
    };

    /**
     * An empty callback. Only its identity matters, for adding it to the shared registry and
     * removing it again.
     */
    public AdCallbackRegistry.AdCallback configListener = new AdCallbackRegistry.AdCallback() {};

    public ConfigManager(String cacheName, HandlerThread thread, ConfigHolder.ConfigRequest<T> provider) {

        this.cacheName = cacheName;
        this.thread = thread;
        this.provider = provider;
        if (this.handler == null) {
            this.handler = new Handler(this.thread.getLooper());
        }
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                ConfigManager<T> manager = ConfigManager.this;
                // configCache has to exist before loadConfig runs, because loadConfig throws when
                // the cache is null.
                manager.configCache = new PreferenceStore<>(manager.provider.getContext(), manager.cacheName, configKey);
                loadConfig();
            }
        });
    }

    @Override
    public void clear() {
        if (this.handler == null) {
            this.handler = new Handler(this.thread.getLooper());
        }

        // With a delay of 0, the task is queued behind the setup the constructor posted earlier on
        // the same handler, so syncState normally exists when it runs.
        this.handler.postDelayed(this.syncTask, 0L);

        // Re-register the listener so it is held only once.
        AdCallbackRegistry registry = AdCallbackRegistry.getInstance();
        AdCallbackRegistry.AdCallback removedListener = this.configListener;
        // The remove and the add each take the lock separately, so another thread can briefly see
        // the listener missing.
        synchronized (registry.listeners) {
            registry.listeners.remove(removedListener);
        }
        AdCallbackRegistry addRegistry = AdCallbackRegistry.getInstance();
        AdCallbackRegistry.AdCallback addedListener = this.configListener;
        synchronized (addRegistry.listeners) {
            addRegistry.listeners.add(addedListener);
        }
    }

    public final void loadConfig() {
        // syncState is rebuilt on every load, so set() picks up the new provider's startTime as
        // the sync interval.
        this.syncState = new ConfigSyncState(provider.getContext(), this.cacheName, this.intervalKey, this.provider.startTime);
        PreferenceStore<T> cache = this.configCache;
        ResponseParser<T> parser = provider.callback;

        // If parsing or saving throws, bean stays null and config is cleared.
        T bean = null;
        if (cache == null) {
            throw null;
        }

        try {
            T loaded;
            if (cache.prefs.hasKey(cache.key)) {
                AdPrefsStore prefs = cache.prefs;
                String key = cache.key;
                String storedString;
                if (prefs.hasKey(key)) {
                    try {
                        String signedKey = prefs.keyEncoder.signVariant(key);
                        String rawData = prefs.prefs.getString(signedKey, "");
                        // A decryption failure is treated the same as a missing entry.
                        storedString = prefs.keyEncoder.decrypt(rawData);
                    } catch (Exception ex) {
                        storedString = null;
                    }
                } else {
                    storedString = null;
                }

                if (storedString == null || storedString.isEmpty()) {
                    loaded = null;
                } else {
                    // getBytes uses the platform default charset.
                    loaded = (T) parser.parse(storedString.getBytes());
                }
            } else {
                loaded = null;
            }

            // Fall back to the default config when nothing usable is cached.
            if (loaded == null) {
                // The no-argument parse supplies the default config used when nothing usable is
                // cached.
                loaded = (T) parser.parse();
            }

            // Even a default is written back, so the next load reads it from the cache.
            cache.save(loaded);
            bean = loaded;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        this.config = bean;
    }

    @Override
    public T get() {
        return this.config;
    }

    @Override
    public void set(ConfigHolder.ConfigRequest provider) {
        this.provider = provider;
        loadConfig();
    }

    @Override
    public ConfigHolder.ConfigRequest getCallback() {
        return this.provider;
    }
}
