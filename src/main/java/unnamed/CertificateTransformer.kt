/*
 * Maps one X509 certificate to another through its single method.
 */
package unnamed

import java.security.cert.X509Certificate

interface CertificateTransformer {

    fun property(certificate: X509Certificate): X509Certificate
}
