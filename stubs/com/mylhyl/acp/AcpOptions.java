// Stand-in: the permissions of an Acp request.
package com.mylhyl.acp;

public class AcpOptions {
    String[] permissions;

    public static class Builder {
        private final AcpOptions options = new AcpOptions();

        public Builder setPermissions(String... permissions) {
            options.permissions = permissions;
            return this;
        }

        public AcpOptions build() {
            return options;
        }
    }
}
