package app.deviceid.rules;

/**
 * Kind of a rule read by {@link CallRule#parseRules}: the text before "(" names it.
 */
public enum ServiceKind {
    None,
    Call;

    public static ServiceKind fromName(String text) {
        if (text == null) {
            return None;
        }
        int index = text.indexOf('(');
        String name = (index < 0 ? text : text.substring(0, index)).trim();
        for (ServiceKind kind : values()) {
            if (kind != None && kind.name().equalsIgnoreCase(name)) {
                return kind;
            }
        }
        return None;
    }
}
