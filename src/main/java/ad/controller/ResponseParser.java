package ad.controller;

/**
 * Creates payload objects
 *
 * @param <T> payload type
 */
public interface ResponseParser<T extends BytesProvider> {
   /**
    * Creates a payload
    *
    * @return payload
    */
   T parse();

   /**
    * Parses a payload from {@code stream}
    *
    * @param stream input data
    * @return payload
    */
   T parse(byte[] stream);
}
