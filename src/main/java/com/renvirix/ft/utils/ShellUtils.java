/*
 * Runs shell commands by starting a "su" or "sh" process, writing each command to its standard
 * input, then waiting for its exit code. Every overload funnels into the String[] version with
 * three arguments. A single string becomes a one-element array, and a list is converted to an
 * array, with a null list passed on as null. When output is requested, standard output and
 * standard error are read to their end before the wait. The exit code and the collected text come
 * back in a CommandResult.
 */
package com.renvirix.ft.utils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.util.List;

/**
 * 功能：shell工具
 */
public class ShellUtils {

    /**
     * Throwing here keeps the class from being instantiated even through reflection, so it is used
     * only through its static methods.
     */
    private ShellUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static CommandResult execCmd(String command, boolean isRoot) {
        return execCmd(new String[] { command }, isRoot, true);
    }

    public static CommandResult execCmd(List<String> commands, boolean isRoot) {
        return execCmd(commands == null ? null : commands.toArray(new String[] {}), isRoot, true);
    }

    public static CommandResult execCmd(String[] commands, boolean isRoot) {
        return execCmd(commands, isRoot, true);
    }

    public static CommandResult execCmd(String command, boolean isRoot, boolean isNeedResultMsg) {
        return execCmd(new String[] { command }, isRoot, isNeedResultMsg);
    }

    public static CommandResult execCmd(List<String> commands, boolean isRoot, boolean isNeedResultMsg) {
        return execCmd(commands == null ? null : commands.toArray(new String[] {}), isRoot, isNeedResultMsg);
    }

    public static CommandResult execCmd(String[] commands, boolean isRoot, boolean isNeedResultMsg) {
        int result = -1;
        // A null or empty command array returns result -1 with both messages null, and no process
        // is started.
        if (commands == null || commands.length == 0) {
            return new CommandResult(result, null, null);
        }
        Process process = null;
        BufferedReader successResult = null;
        BufferedReader errorResult = null;
        StringBuilder successMsg = null;
        StringBuilder errorMsg = null;
        DataOutputStream os = null;
        try {
            process = Runtime.getRuntime().exec(isRoot ? "su" : "sh");
            os = new DataOutputStream(process.getOutputStream());
            for (String command : commands) {
                // Null entries are skipped, so {"ls", null, "pwd"} sends two lines to the shell.
                if (command == null) continue;
                os.write(command.getBytes());
                os.writeBytes("\n");
                os.flush();
            }
            // Sending "exit" makes the shell end after the last command, which lets the readers
            // reach end-of-stream and lets waitFor return.
            os.writeBytes("exit\n");
            os.flush();
            // When false, both messages stay null in the returned result rather than becoming
            // empty strings.
            if (isNeedResultMsg) {
                successMsg = new StringBuilder();
                errorMsg = new StringBuilder();
                successResult =
                        new BufferedReader(new InputStreamReader(process.getInputStream()));
                errorResult =
                        new BufferedReader(new InputStreamReader(process.getErrorStream()));
                String s;
                // readLine strips line terminators and lines are appended with no separator, so
                // output "a\nb" is stored as "ab". Standard output is read fully before standard
                // error.
                while ((s = successResult.readLine()) != null) {
                    successMsg.append(s);
                }
                while ((s = errorResult.readLine()) != null) {
                    errorMsg.append(s);
                }
            }
            // Output is read before waiting, so a shell with more output than the pipe holds can
            // finish; result stays -1 if an exception occurs before this point.
            result = process.waitFor();
        } catch (Exception e) {
            // Exceptions are printed, not rethrown, so callers detect failure only through a
            // result of -1 or missing output.
            ThrowableExtension.printStackTrace(e);
        } finally {
            // Runs on both the success and failure paths, closing the streams and destroying the
            // process so that neither outlives the call.
            CloseUtils.closeIO(os, successResult, errorResult);
            if (process != null) {
                process.destroy();
            }
        }
        return new CommandResult(
                result,
                successMsg == null ? null : successMsg.toString(),
                errorMsg == null ? null : errorMsg.toString()
        );
    }

    /**
     * Public mutable holder returned by every execCmd overload.
     */
    public static class CommandResult {

        /**
         * Exit status from waitFor, or -1 for empty input or when an exception occurred before the
         * wait finished.
         */
        public int result;
        public String successMsg;
        public String errorMsg;

        public CommandResult(int result, String successMsg, String errorMsg) {
            this.result = result;
            this.successMsg = successMsg;
            this.errorMsg = errorMsg;
        }
    }
}
