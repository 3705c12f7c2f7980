/*
 * Splits a command line on spaces and checks it against a fixed set of ADB verbs, each with its
 * own rule on how many arguments it takes. validateCommand trims the inherited inputString,
 * tokenizes it into m_tokenizedArgs, maps the first token to an ADBCommandType kept in type, and
 * hands off to one of three private validators that read the same array. Those validators
 * therefore rely on validateCommand having filled m_tokenizedArgs first. Failures are reported as
 * IllegalArgumentException, and a success returns the token array itself.
 */
package com.mc.common.device_bridge;

public class AndroidOnDeviceCommand extends OnDeviceCommand {

    private static final String DELIMITER = " ";
    /**
     * Filled by validateCommand and shared with the private validators; it is null until
     * validateCommand runs.
     */
    private String[] m_tokenizedArgs;
    public ADBCommandType type;

    public enum ADBCommandType {

        UNKNOWN(""),
        SHELL("shell"),
        JDWP("jdwp"),
        BUG_REPORT("bugreport"),
        VERSION("version"),
        GET_STATE("get-state"),
        GET_SERIAL("get-serialno"),
        DEVICES("devices"),
        FORWARD("forward"),
        UNINSTALL("uninstall");

        private String inputArgValue;

        ADBCommandType(String commandType) {
            inputArgValue = commandType;
        }

        /**
         * The match is exact and case-sensitive, so "Shell" or any unlisted word yields UNKNOWN
         * rather than null.
         */
        public static ADBCommandType valueOfString(String input) {
            for (ADBCommandType type : ADBCommandType.values()) {
                if (type.inputArgValue.equals(input)) {
                    return type;
                }
            }
            return ADBCommandType.UNKNOWN;
        }

        public String getInputArgValue() {
            return inputArgValue;
        }
    }

    public AndroidOnDeviceCommand(String inputString) throws IllegalArgumentException {
        super(inputString);
    }

    @Override
    public String[] validateCommand() throws IllegalArgumentException {
        String inputStringTrim = inputString.trim();
        inputStringTrim = inputStringTrim.replace("  ", DELIMITER);
        m_tokenizedArgs = inputStringTrim.split(DELIMITER);
        if (m_tokenizedArgs != null && m_tokenizedArgs.length >= 1) {
            type = AndroidOnDeviceCommand.ADBCommandType.valueOfString(m_tokenizedArgs[0]);
            // UNKNOWN has no case here, so it drops out of the switch to the exception below. For
            // example, "shell ls -l" gives SHELL with three tokens and passes, while "devices -l"
            // fails the single-argument check.
            switch (type) {
                case SHELL:
                case FORWARD:
                    return validateMultiArgCommand();
                case UNINSTALL:
                    return validateUninstallAppCommand();
                case BUG_REPORT:
                case JDWP:
                case GET_SERIAL:
                case GET_STATE:
                case VERSION:
                case DEVICES:
                    return validateSingleArgCommand();
            }
        }
        throw new IllegalArgumentException("Invalid or Not Supported ADB command " + inputString);
    }

    private String[] validateMultiArgCommand() throws IllegalArgumentException {
        if (m_tokenizedArgs.length < 2) {
            throw new IllegalArgumentException("The command " + m_tokenizedArgs[0] + " must have more than one parameter");
        }
        return m_tokenizedArgs;
    }

    private String[] validateUninstallAppCommand() throws IllegalArgumentException{
         validateMultiArgCommand();
         // A "-k" in first-parameter position is refused, so the second token must be the package
         // name; "uninstall" on its own already fails the two-token check above.
         if (m_tokenizedArgs[1].equals("-k")) {
              throw new IllegalArgumentException("Option " + m_tokenizedArgs[1] + " is not supported.  Please enter the package name as argument.");    
         }
         return m_tokenizedArgs;
    }

    private String[] validateSingleArgCommand() throws IllegalArgumentException {
        if (m_tokenizedArgs.length > 1) {
            throw new IllegalArgumentException("The command " + m_tokenizedArgs[0] + " does not take any parameters");
        }
        return m_tokenizedArgs;
    }
}
