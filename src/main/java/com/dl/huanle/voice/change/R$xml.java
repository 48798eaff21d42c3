/*
 * Holds int IDs for four XML resources, numbered 0x7f110000 to 0x7f110003 in alphabetical order.
 */
package com.dl.huanle.voice.change;

public final class R$xml {
  public static final int file_paths = 0x7f110000;

  public static final int gdt_file_path = 0x7f110001;

  public static final int ksad_file_paths = 0x7f110002;

  public static final int util_code_provider_paths = 0x7f110003;
}
