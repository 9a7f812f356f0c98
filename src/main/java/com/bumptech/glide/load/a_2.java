package com.bumptech.glide.load;

import P1.h_2;

import V1.u_2;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * Asks each parser in list order and returns the first answer other than the "no answer" value (-1
 * or UNKNOWN).
 */
public final class a_2 {

    /**
     * Reads some data from the stream and leaves the stream positioned where it was when the
     * method was called. Streams without mark/reset support are wrapped first.
     *
     * @throws IOException If an error occurs reading from the stream.
     */
    public static int a(ArrayList parsers, InputStream inputStream, h_2 byteArrayPool)
            throws IOException {
        // A null stream gives -1, the same as when no parser recognises the data.
        if (inputStream == null) {
            return -1;
        }
        if (!inputStream.markSupported()) {
            inputStream = new u_2(inputStream, byteArrayPool);
        }
        // Streams can only be reset within their mark limit, so 5MB is marked up front.
        inputStream.mark(5 * 1024 * 1024);
        // Order matters: once a parser returns something other than -1, later parsers are not
        // asked.
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = (ImageHeaderParser) parsers.get(i);
            int result;
            try {
                result = parser.b(inputStream, byteArrayPool);
            } finally {
                // Reset runs in finally, so even if a parser throws, each parser and the caller
                // see the stream from the mark.
                inputStream.reset();
            }
            if (result != -1) {
                return result;
            }
        }

        return -1;
    }

    /**
     * Reads some data from the stream and leaves the stream positioned where it was when the method was called.
     * Streams without mark/reset support are wrapped first.
     *
     * @throws IOException If an error occurs reading from the stream.
     */
    public static ImageHeaderParser.ImageType b(ArrayList parsers, InputStream inputStream, h_2 byteArrayPool)
            throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        if (!inputStream.markSupported()) {
            inputStream = new u_2(inputStream, byteArrayPool);
        }

        // 5MB mark limit, as above.
        inputStream.mark(5 * 1024 * 1024);

        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = (ImageHeaderParser) parsers.get(i);
            ImageHeaderParser.ImageType type;
            try {
                type = parser.d(inputStream);
            } finally {
                inputStream.reset();
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Reads some data from the buffer and leaves the buffer ready to be read.
     *
     * @throws IOException If the buffer cannot be read.
     */
    public static ImageHeaderParser.ImageType c(ArrayList parsers, ByteBuffer buffer)
            throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = (ImageHeaderParser) parsers.get(i);
            ImageHeaderParser.ImageType type;
            try {
                // Position goes back to 0, not to where it was, so a buffer passed in part-way
                // comes back rewound to its start.
                type = parser.a(buffer);
            } finally {
                ((Buffer) buffer).position(0);
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
