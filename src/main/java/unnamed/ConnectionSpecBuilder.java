package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ConnectionSpecBuilder {

    public boolean enabled;
    public boolean locked;
    public Object extra;
    public Serializable value;

    public ConnectionSpecBuilder() {
    }

    public ConnectionSpecBuilder(int mode) {
        switch (mode) {
            case 1:
                this.value = new LinkedHashMap();
                return;
            default:
                this.enabled = true;
                return;
        }
    }

    public final u60 build() {
        return new u60(this.enabled, this.locked, (String[])this.extra, (String[])this.value);
    }

    public final void setCipherSuites(c30... cipherSuites) {
        if (this.enabled) {
            List strings = new ArrayList(cipherSuites.length);
            for (c30 cipherSuite:cipherSuites) {
                strings.add(cipherSuite.name);
            }
            String[] stringArray = (String[])strings.toArray(new String[0]);
            String[] cipherSuitesCopy = Arrays.copyOf(stringArray, stringArray.length);
            if (!this.enabled) {
                Serializer.reportError("no cipher suites for cleartext connections");
            } else if (cipherSuitesCopy.length != 0) {
                this.extra = (String[])Arrays.copyOf(cipherSuitesCopy, cipherSuitesCopy.length);
            } else {
                Serializer.reportError("At least one cipher suite is required");
            }
        } else {
            Serializer.reportError("no cipher suites for cleartext connections");
        }
    }

    public final void setTlsVersions(ux2... versions) {
        if (this.enabled) {
            List list = new ArrayList(versions.length);
            ux2[] versionArray = versions;
            int length = versionArray.length;
            int i = 0;
            while (i < length) {
                ux2 tlsVersion = versionArray[i];
                i++;
                list.add(tlsVersion.getName());
            }
            String[] strings = (String[])list.toArray(new String[0]);
            String[] versionsCopy = Arrays.copyOf(strings, strings.length);
            if (!this.enabled) {
                Serializer.reportError("no TLS versions for cleartext connections");
            } else if (versionsCopy.length != 0) {
                this.value = (String[])Arrays.copyOf(versionsCopy, versionsCopy.length);
            } else {
                Serializer.reportError("At least one TLS version is required");
            }
        } else {
            Serializer.reportError("no TLS versions for cleartext connections");
        }
    }
}
