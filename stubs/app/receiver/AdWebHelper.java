// Stand-in for a web helper of the Google Mobile Ads SDK (play-services-ads internal), under the name
// the program's MultiTask uses.
package app.receiver;

public final class AdWebHelper {
}
