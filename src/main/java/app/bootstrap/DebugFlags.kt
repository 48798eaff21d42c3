/*
 * Forwards each call to ApplicationBootstrap.DebugFlags. The @JvmField and @JvmStatic members read
 * as statics from Java, while setEnabled and report need DebugFlags.INSTANCE there.
 */
package app.bootstrap

// ApplicationBootstrap.DebugFlags under the name app.bootstrap.DebugFlags (AppInitializer, MeFragNew, PriceShortCutAct).
object DebugFlags {
    @JvmField
    val instance: ApplicationBootstrap.DebugFlags = ApplicationBootstrap.DebugFlags

    @JvmStatic
    fun openPage(from: String): Boolean = ApplicationBootstrap.DebugFlags.openPay(from)

    @JvmStatic
    fun isLoginAllowed(): Boolean = ApplicationBootstrap.DebugFlags.hasLoggedInUser()

    fun setEnabled(enable: Boolean) = ApplicationBootstrap.DebugFlags.setPayEnabled(enable)

    fun report(context: android.content.Context, from: String) = ApplicationBootstrap.DebugFlags.openPayFrom(context, from)
}
