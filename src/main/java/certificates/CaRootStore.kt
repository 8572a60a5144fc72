/*
 * Indexes CA certificates by subject name and finds, for a given certificate, the indexed
 * certificate whose public key verifies its signature. The constructor fills the map, and lookups
 * only read it.
 */
package certificates

import java.security.cert.X509Certificate
import java.util.LinkedHashSet
import javax.security.auth.x500.X500Principal
import okhttp3.internal.tls.TrustRootIndex

class CaRootStore(vararg caCerts: X509Certificate) : TrustRootIndex {

    /**
     * Several CAs may share a subject; the LinkedHashSet drops equal certificates and keeps
     * constructor order, which sets the order in which candidates are tried.
     */
    val issuersByPrincipal = mutableMapOf<X500Principal, LinkedHashSet<X509Certificate>>()

    /**
     * Returns the likely issuer for `certificate`, or null if none of the certificates in this
     * set have the correct signature.
     */
    override fun findByIssuerAndSignature(certificate: X509Certificate): X509Certificate? {
        val issuer = issuersByPrincipal[certificate.issuerX500Principal] ?: return null
        var result: X509Certificate? = null
        for (it in issuer) {
            try {
                // verify throws when this key did not make the signature, so the first candidate
                // that passes is returned; if every candidate fails, null is returned.
                certificate.verify(it.publicKey)
                result = it
                break
            } catch (_: Exception) {
            }
        }
        return result
    }

    override fun equals(other: Any?): Boolean = other === this || other is CaRootStore && other.issuersByPrincipal == this.issuersByPrincipal

    override fun hashCode(): Int = this.issuersByPrincipal.hashCode()

    init {
        for (caCert in caCerts) {
            val issuers =
                issuersByPrincipal.getOrPut(caCert.subjectX500Principal) { LinkedHashSet() }
            issuers.add(caCert)
        }
    }
}
