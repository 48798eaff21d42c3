package ad.controller;

import ad.controller.remote.config.UrlFetcher;

/** The config download a ConfigRequest uses unless given another: a plain GET of the key (a URL). */
public class DefaultByteArrayLoader extends UrlFetcher {
}
