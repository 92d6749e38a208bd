/*
 * Integer IDs of the five xml resources, 0x7f110000 through 0x7f110004, in name order.
 */
package com.evdeto.maoer;

public final class R$xml {
  public static final int image_share_filepaths = 0x7f110000;

  public static final int netconfig = 0x7f110001;

  public static final int saver_dest = 0x7f110002;

  public static final int umeng_configs = 0x7f110003;

  public static final int web_files_public = 0x7f110004;

  private R$xml() {
  }
}
