/*
 * Holds one ad request session: a random UUID token made at construction, the caller's name, and a
 * type taken from the cache style. extra, unitIndex and slotName are mutable public fields that
 * callers fill in.
 */
package ad.controller;

import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import runtime.jvm.internal.Preconditions;

public final class AdSession {
    public final int type;
    @NotNull
    public final String token;
    @NotNull
    public final String name;
    @Nullable
    public String extra;

    public int unitIndex;
    /** Name of the slot the session loads for. */
    @Nullable
    public String slotName;
    
    /**
     * Each instance gets a fresh UUID, so tokens tell sessions apart even when their names match.
     */
    public AdSession(@NotNull String name, int cacheStyle) {
        Preconditions.checkNotNullParameter(name, StringCipher.decode(""));
        String uuid = UUID.randomUUID().toString();
        Preconditions.checkNotNullExpressionValue(uuid, StringCipher.decode(""));
        String tkn = uuid;
        this.token = tkn;
        this.name = name;
        this.type = cacheStyle;
        long timeStamp = System.currentTimeMillis();
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    /**
     * Picks accountId for type 1, parentId for type 2 and a fixed string for other types; the
     * chosen text stays local and is not stored.
     */
    public final void logValue(int parentId, int accountId) {
        if (this.type == 1) {
            String adInfo = String.valueOf(accountId);
        } else {
            String adInfo;
            if (this.type == 2) {
                adInfo = String.valueOf(parentId);
            } else {
                adInfo = StringCipher.decode("");
            }
        }
    }

    @NotNull
    public final String getToken() {
        return this.token;
    }

    public final int getType() {
        return this.type;
    }

    @Nullable
    public final String getExtra() {
        return this.extra;
    }
}
