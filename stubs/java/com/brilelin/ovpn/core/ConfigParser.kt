/*
 * Stand-in for the OpenVPN 3 client library's ConfigParser (com.brilelin.ovpn is not served here):
 * reads an OpenVPN profile (directives one per line, inline <tag>…</tag> blocks, comments) and
 * refuses one without a usable remote, or with a broken line or block.
 */
package com.brilelin.ovpn.core

import java.io.BufferedReader
import java.io.IOException
import java.io.Reader

class ConfigParser {
    class ConfigParseError(message: String) : IOException(message)

    private val text = StringBuilder()
    private val directives = mutableListOf<List<String>>()

    @Throws(IOException::class)
    fun parseConfig(reader: Reader) {
        var openBlock: String? = null
        BufferedReader(reader).forEachLine { raw ->
            text.append(raw).append('\n')
            val line = raw.trim()
            val block = openBlock
            if (block != null) {
                if (line == "</$block>") openBlock = null
                return@forEachLine
            }
            if (line.isEmpty() || line.startsWith("#") || line.startsWith(";")) return@forEachLine
            if (line.startsWith("<")) {
                if (!line.endsWith(">") || line.startsWith("</")) throw ConfigParseError("Unexpected line: $line")
                openBlock = line.substring(1, line.length - 1)
                return@forEachLine
            }
            directives.add(line.split(Regex("\\s+")))
        }
        if (openBlock != null) throw ConfigParseError("Block <$openBlock> is not closed")
    }

    /** The profile that was read; a profile with no valid remote is refused. */
    @Throws(ConfigParseError::class)
    fun convertProfile(): VPNProfile {
        val defaultPort = directives.lastOrNull { it[0] == "port" }?.getOrNull(1)?.toIntOrNull() ?: 1194
        val defaultProto = directives.lastOrNull { it[0] == "proto" }?.getOrNull(1) ?: "udp"
        val remotes = directives.filter { it[0] == "remote" }.map { args ->
            val host = args.getOrNull(1) ?: throw ConfigParseError("remote needs a host")
            val port = args.getOrNull(2)?.let { it.toIntOrNull() ?: throw ConfigParseError("Bad port: $it") } ?: defaultPort
            if (port !in 1..65535) throw ConfigParseError("Bad port: $port")
            VPNProfile.Remote(host, port, args.getOrNull(3) ?: defaultProto)
        }
        if (remotes.isEmpty()) throw ConfigParseError("No remote in the profile")
        return VPNProfile(text.toString(), remotes)
    }
}
