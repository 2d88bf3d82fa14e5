#!/usr/bin/env python3
"""Android resource step of the Maven build (run by exec-maven-plugin in generate-sources).

1. Unpacks the AARs that maven-dependency-plugin copied to target/aar/{main,test}: their
   classes.jar and libs/*.jar go into target/classes (test-only ones into target/test-classes),
   their res/ folders into aapt's input.
2. Runs aapt over src/main/AndroidManifest.xml, src/main/res and the AARs' res: R classes with
   final ids for the manifest's package, for each AAR's package and for each R package the code
   names (R_PACKAGES below), and the resource package target/app.ap_ that Robolectric reads.
3. Writes the resource-id holder classes listed in src/main/res-holders.txt.
4. Writes com/android/tools/test_config.properties for Robolectric's binary resource mode.
"""
import os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
target = os.path.join(base, "target")
gen = os.path.join(target, "generated-sources", "aapt")
manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
res_dir = os.path.join(base, "src", "main", "res")
assets_dir = os.path.join(base, "src", "main", "assets")
holders_file = os.path.join(base, "src", "main", "res-holders.txt")
framework = "/usr/share/android-framework-res/framework-res.apk"

# R classes that the code imports besides the manifest's package.
R_PACKAGES = [
    "lib.basement", "app.res", "com.lanvalix", "app", "live.app", "resource", "com.live",
    "basement.res", "basement", "res.app", "ui.res", "res.common", "res.basement",
    "com.lanvalix.micogame", "res", "main.res", "resources.app",
]


def fix_values(res):
    """Newer AARs write `<id name=.../>` in values; Debian's aapt reads only `<item type="id">`."""
    if not os.path.isdir(res):
        return
    for folder in os.listdir(res):
        if folder.startswith("values"):
            for name in os.listdir(os.path.join(res, folder)):
                path = os.path.join(res, folder, name)
                text = open(path, encoding="utf-8").read()
                fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                if fixed != text:
                    open(path, "w", encoding="utf-8").write(fixed)


# Jetifier's mapping for the support-library names that old AARs' classes still use (the app runs
# AndroidX: one appcompat a resource table).
JETIFY = [(b"android/support/annotation/", b"androidx/annotation/"),
          (b"android/support/v7/widget/AppCompat", b"androidx/appcompat/widget/AppCompat")]
CP_SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify(data):
    """Renames the support-library classes in a class file's constant pool to their AndroidX names."""
    if b"android/support/" not in data:
        return data
    count = int.from_bytes(data[8:10], "big")
    out, i, index = [data[:10]], 10, 1
    while index < count:
        tag = data[i]
        if tag == 1:
            length = int.from_bytes(data[i + 1:i + 3], "big")
            text = data[i + 3:i + 3 + length]
            for old, new in JETIFY:
                text = text.replace(old, new)
            out.append(bytes([1]) + len(text).to_bytes(2, "big") + text)
            i += 3 + length
        else:
            out.append(data[i:i + 1 + CP_SIZES[tag]])
            i += 1 + CP_SIZES[tag]
        index += 2 if tag in (5, 6) else 1
    out.append(data[i:])
    return b"".join(out)


def unpack_aars(kind, dest, skip):
    folder = os.path.join(target, "aar", kind)
    out = []
    if not os.path.isdir(folder):
        return out
    for name in sorted(os.listdir(folder)):
        if not name.endswith(".aar") or name in skip:
            continue
        x = os.path.join(target, "aar-x", name[:-4])
        stamp = os.path.join(x, ".done-" + kind)
        if not os.path.exists(stamp):
            shutil.rmtree(x, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(folder, name)) as z:
                z.extractall(x)
            jars = [os.path.join(x, "classes.jar")]
            libs = os.path.join(x, "libs")
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
            for j in jars:
                if os.path.exists(j):
                    with zipfile.ZipFile(j) as z:
                        for member in z.namelist():
                            # .kotlin_module files let kotlinc find a -ktx library's top-level functions
                            if (member.endswith(".class") and not member.startswith("META-INF/")) or (
                                    member.startswith("META-INF/") and member.endswith(".kotlin_module")):
                                path = os.path.join(dest, member)
                                os.makedirs(os.path.dirname(path), exist_ok=True)
                                with open(path, "wb") as f:
                                    f.write(jetify(z.read(member)))
            fix_values(os.path.join(x, "res"))
            open(stamp, "w").close()
        pkg = None
        m = os.path.join(x, "AndroidManifest.xml")
        if os.path.exists(m):
            found = re.search(r'package="([^"]+)"', open(m, encoding="utf-8").read())
            pkg = found and found.group(1)
        res = os.path.join(x, "res")
        out.append((name, pkg, res if os.path.isdir(res) and os.listdir(res) else None))
    return out


def run_aapt(aars):
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    app_pkg = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
    extra = [p for _, p, _ in aars if p] + R_PACKAGES
    extra = sorted(set(p for p in extra if p != app_pkg))
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-S", res_dir]
    for _, _, res in aars:
        if res:
            cmd += ["-S", res]
    if os.path.isdir(assets_dir):
        cmd += ["-A", assets_dir]
    cmd += ["-I", framework, "-J", gen, "--extra-packages", ":".join(extra),
            "-F", os.path.join(target, "app.ap_")]
    subprocess.run(cmd, check=True)
    return app_pkg


def read_r(app_pkg):
    """kind -> {name: declaration type} from the app's R.java."""
    text = open(os.path.join(gen, *app_pkg.split("."), "R.java"), encoding="utf-8").read()
    kinds, kind = {}, None
    for line in text.splitlines():
        m = re.match(r"\s*public static final class (\w+) \{", line)
        if m:
            kind = kinds.setdefault(m.group(1), {})
            continue
        m = re.match(r"\s*public static final (int\[\]|int) (\w+)\s*=", line)
        if m and kind is not None:
            kind[m.group(2)] = m.group(1)
    return kinds


def write_holders(app_pkg, kinds):
    """Each line of res-holders.txt: `holder.Class kind[,kind...] [codeName=resource_name ...]`.
    A holder gets every resource of its kinds, plus the listed aliases."""
    if not os.path.exists(holders_file):
        return
    for raw in open(holders_file, encoding="utf-8"):
        line = raw.split("#", 1)[0].split()
        if not line:
            continue
        fqcn, wanted, aliases = line[0], line[1].split(","), line[2:]
        pkg, cls = fqcn.rsplit(".", 1)
        body, names = [], set()
        # aliases first: one may stand for a resource that the app names otherwise (a layout
        # whose name another screen's layout takes)
        for alias in aliases:
            code, _, res = alias.partition("=")
            kind, _, res_name = res.rpartition(".")
            kind = kind or wanted[0]
            typ = kinds.get(kind, {}).get(res_name)
            if typ and code not in names:
                names.add(code)
                body.append(f"    public static final {typ} {code} = {app_pkg}.R.{kind}.{res_name};")
        for kind in wanted:
            for name, typ in sorted(kinds.get(kind, {}).items()):
                if name not in names:
                    names.add(name)
                    body.append(f"    public static final {typ} {name} = {app_pkg}.R.{kind}.{name};")
        folder = os.path.join(gen, *pkg.split("."))
        os.makedirs(folder, exist_ok=True)
        with open(os.path.join(folder, cls + ".java"), "w", encoding="utf-8") as f:
            f.write(f"/* Generated by scripts/android_res.py from src/main/res-holders.txt. */\n"
                    f"package {pkg};\n\npublic final class {cls} {{\n    private {cls}() {{}}\n\n"
                    + "\n".join(body) + "\n}\n")


def write_test_config(app_pkg):
    folder = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={manifest}\n"
                f"android_resource_apk={os.path.join(target, 'app.ap_')}\n"
                f"android_custom_package={app_pkg}\n")


def main():
    classes = os.path.join(target, "classes")
    test_classes = os.path.join(target, "test-classes")
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    main_aars = unpack_aars("main", classes, set())
    main_names = {n for n, _, _ in main_aars}
    unpack_aars("test", test_classes, main_names)
    app_pkg = run_aapt(main_aars)
    write_holders(app_pkg, read_r(app_pkg))
    write_test_config(app_pkg)


if __name__ == "__main__":
    main()
