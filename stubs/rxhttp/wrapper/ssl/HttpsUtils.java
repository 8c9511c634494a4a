// Stand-in for RxHttp (rxhttp.wrapper.ssl.HttpsUtils): SSL set-up from the platform's default trust store.
package rxhttp.wrapper.ssl;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class HttpsUtils {
    private HttpsUtils() {
    }

    /** SSLParams: a socket factory and the trust manager it uses. */
    public static final class SSLParams {
        public final SSLSocketFactory sSLSocketFactory;
        public final X509TrustManager trustManager;

        SSLParams(SSLSocketFactory socketFactory, X509TrustManager trustManager) {
            this.sSLSocketFactory = socketFactory;
            this.trustManager = trustManager;
        }
    }

    /** A "TLS" SSLContext over the default TrustManagerFactory's X509 trust manager. */
    public static SSLParams getSslSocketFactory() {
        try {
            // The trust manager comes from the platform's default trust store here, unlike RxHttp,
            // whose no-argument getSslSocketFactory() accepts any server certificate.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    X509TrustManager trustManager = (X509TrustManager) manager;
                    SSLContext context = SSLContext.getInstance("TLS");
                    context.init(null, new TrustManager[]{trustManager}, null);
                    return new SSLParams(context.getSocketFactory(), trustManager);
                }
            }
            throw new IllegalStateException("No X509TrustManager in the default TrustManagerFactory");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
