// Stand-in for the Alipay SDK's environment switch (app.pay.sdk = renamed Alipay SDK internals): production.
package app.pay.sdk.service;

public class EnvironmentFlags {

    public static boolean isDevEnv() {
        return false;
    }

    public static boolean isDlEnv() {
        return false;
    }
}
