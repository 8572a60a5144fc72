/*
 * Adapts either an Okio BufferedSink or a FileOutputStream to the OutputStream API, with every
 * method choosing its behaviour from the kind code set by the public constructor: 0 for a sink, 1
 * for a file stream. Sink writes go into the sink's buffer, and emitCompleteSegments then passes
 * only full segments downstream, so a partial segment stays buffered until flush or close.
 */
package app.io

import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import okio.BufferedSink

/**
 * An OutputStream that writes to a BufferedSink or forwards to a FileOutputStream.
 */
class BufferedSinkOutputStream private constructor(
    private val kind: Int,
    private val target: Any
) : OutputStream() {

    /**
     * Wraps a sink, so close, flush and all writes act on that sink.
     */
    constructor(sink: BufferedSink) : this(0, sink)

    /**
     * Wraps a file stream; close does nothing for this kind, so the stream stays open and the
     * caller must close it.
     */
    constructor(stream: FileOutputStream) : this(1, stream)

    override fun close() {
        when (kind) {
            0 -> (target as BufferedSink).close()
            else -> { /* no-op */ }
        }
    }

    @Throws(IOException::class)
    override fun flush() {
        when (kind) {
            0 -> {
                val sink = target as BufferedSink
                // Flushing a closed sink is skipped without error, while writes to a closed sink
                // throw IOException("closed").
                if (sink.isOpen) sink.flush()
            }
            else -> (target as FileOutputStream).flush()
        }
    }

    override fun toString(): String {
        return when (kind) {
            0 -> (target as BufferedSink).toString() + ".outputStream()"
            else -> super.toString()
        }
    }

    @Throws(IOException::class)
    override fun write(data: Int) {
        when (kind) {
            0 -> {
                val sink = target as BufferedSink
                if (!sink.isOpen) throw IOException("closed")
                // Only the low 8 bits of data are written, e.g. 0x1FF is written as the byte 0xFF.
                sink.buffer.writeByte(data.toByte().toInt())
                sink.emitCompleteSegments()
            }
            else -> (target as FileOutputStream).write(data)
        }
    }

    @Throws(IOException::class)
    override fun write(data: ByteArray) {
        when (kind) {
            // For a sink, super.write(data) calls the three-argument write with offset 0 and the
            // full length, so the closed check and segment emission still apply.
            1 -> (target as FileOutputStream).write(data)
            else -> super.write(data)
        }
    }

    @Throws(IOException::class)
    override fun write(data: ByteArray, offset: Int, byteCount: Int) {
        when (kind) {
            0 -> {
                val sink = target as BufferedSink
                if (!sink.isOpen) throw IOException("closed")
                sink.buffer.write(data, offset, byteCount)
                sink.emitCompleteSegments()
            }
            else -> (target as FileOutputStream).write(data, offset, byteCount)
        }
    }
}
