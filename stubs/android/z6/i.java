/*
 * Stand-in for protobuf-lite's message (AbstractMessageLite) under its minified name z6.i, as the
 * transport transformers of merged app classes read it: o() is toByteArray(), the message encoded.
 */
package z6;

public interface i {
    byte[] o();
}
