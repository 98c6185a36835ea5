package reader

import java.io.Reader

/** The device's build properties, read from the build.prop files of its partitions. */
object BuildPropReader {

    /** The partitions' property files, in the order the system loads them. */
    private val propFiles = listOf(
        "/system/build.prop", "/system_ext/build.prop", "/vendor/build.prop", "/odm/build.prop", "/product/build.prop"
    )

    /** Every property of the files that can be read, as key and value, in file order. */
    fun readAll(): List<Pair<String, String>> =
        propFiles.flatMap { path -> DeviceFiles.open(path)?.use { parse(it) } ?: emptyList() }

    /**
     * build.prop rules: one `key=value` a line, split at the first '=' (the value may hold more),
     * key and value trimmed; blank lines, `#` comments and lines without a key are skipped.
     */
    fun parse(reader: Reader): List<Pair<String, String>> =
        reader.readLines().map { it.trim() }
            .filter { it.isNotEmpty() && !it.startsWith("#") && it.indexOf('=') > 0 }
            .map { it.substringBefore('=').trim() to it.substringAfter('=').trim() }
}
