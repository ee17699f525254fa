package com.travel.lvjianghu.manager;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts every file but the one kept, so older downloads beside it are deleted.
 */
final class OtherFileFilter
  implements FileFilter
{
  final UpdateManager manager;
  private final File keptFile;

  OtherFileFilter(UpdateManager manager, File keptFile)
  {
    this.manager = manager;
    this.keptFile = keptFile;
  }

  @Override
  public final boolean accept(File file) {
    return !file.equals(this.keptFile);
  }
}
