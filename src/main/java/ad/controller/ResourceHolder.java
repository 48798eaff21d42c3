package ad.controller;

import ad.controller.ConfigHolder.ConfigRequest;

/**
 * Object holder
 *
 * @param <T> holder object
 */
public interface ResourceHolder<T extends BytesProvider> {
   /**
    * Fetch callback
    *
    * @return {@link ConfigRequest}
    */
   ConfigRequest<T> getCallback();

   /**
    * Saves callback
    *
    * @param callback {@link ConfigRequest}
    */
   void set(ConfigRequest<T> callback);


   /**
    * Fetch holder object
    *
    * @return holder value
    */
   T get();

   /**
    * Clear
    */
   void clear();
}
