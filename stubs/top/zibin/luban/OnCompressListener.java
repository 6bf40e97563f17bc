// Stand-in for the Luban image compressor's listener, which no registry serves. Own code.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
