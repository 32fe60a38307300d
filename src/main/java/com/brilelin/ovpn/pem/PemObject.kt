package com.brilelin.ovpn.pem

/**
 * additional concept for PEM format
 * general syntax:
 * -----BEGIN SOmeSTRING-----
 *  base64 encoded bytes of content without linebreaks
 *---------END SOME STRING-----
 *
 * There may be additional headers as "key:value" lines between the begin label and the base64 blob
 *
 */
class PemObject : PemObjectGenerator {
    /**
     * the type of the object
     */
    @JvmField
    val type: String

    /**
     * the raw bytes of the content
     */
    @JvmField
    val content: ByteArray

    /**
     *         the headers associated with the object
     */
    @JvmField
    val headers: List<*>

    /**
     * @param type the type of the object.
     * @param content the raw bytes of the content.
     */
    constructor(type: String, content: ByteArray) : this(type, content, emptyList<Any>())

    /**
     * @param type the type of the object.
     * @param content the raw bytes of the content.
     * @param headers headers to be associated with the object.
     */
    constructor(type: String, content: ByteArray, headers: List<*>) {
        this.type = type
        this.content = content
        // The arrays and list are stored as passed, not copied, so later changes the caller makes
        // to them show through this object.
        this.headers = headers
    }

    /**
     * return a PemObject generated from this one
     */
    override fun generate(): PemObject {
        // Returns this same instance, so a PemObject can be passed wherever a generator is
        // expected.
        return this
    }
}
