#!/usr/bin/env python3
"""The resource step of the Maven build (run from the project root by exec-maven-plugin).

Maven copies the AARs into target/aar. This script puts their classes into target/classes (so that kotlinc, javac and Robolectric see them), fixes what
Debian's aapt 1 can't read in the libraries' res/, links the app's and the libraries' resources into
target/resources.ap_ with the R classes for the app and each library package, and writes the
test_config.properties through which Robolectric finds the manifest and that apk.
"""
import os
import re
import shutil
import subprocess
import zipfile

TARGET = "target"
AAR = os.path.join(TARGET, "aar")
RES = os.path.join(TARGET, "aar-res")
GEN = os.path.join(TARGET, "generated-sources", "r")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGES = ["com.veldelix.shipfinder.shiptracker.marine"]


def fix_values(text):
    # aapt 1 knows no <macro>: the macro's value goes where @macro/ names it.
    macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)

    # A styleable may name one android: attr once only for aapt 1.
    def dedupe(match):
        seen = set()

        def keep(attr):
            name = attr.group(1)
            if name.startswith("android:") and name in seen:
                return ""
            seen.add(name)
            return attr.group(0)
        return re.sub(r'\s*<attr\b[^>]*?name="([^"]+)"[^>]*/>', keep, match.group(0))
    text = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, text, flags=re.S)
    # The framework defines android: attrs: a format given again is a second definition.
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    # A fraction is a dimen item to aapt 1, not a <dimen>.
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    # A bare <id> is <item type="id"> to aapt 1.
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    # android:lStar came with API 31, after Debian's framework: a local attr keeps the
    # R.styleable field that the libraries' code reads.
    return text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')


def library_res(aar, name):
    names = [n for n in aar.namelist() if n.startswith("res/") and not n.endswith("/")]
    if not names:
        return None
    dst = os.path.join(RES, name)
    # Folders for API 31 and later name framework resources that Debian's framework lacks.
    aar.extractall(dst, [n for n in names if not re.search(r"-v(3[1-9]|[4-9]\d)\b", n)])
    dst = os.path.join(dst, "res")
    macros = {}
    for root, _, files in os.walk(dst):
        for f in files:
            if f.endswith(".xml") and os.path.basename(root).startswith("values"):
                text = open(os.path.join(root, f), encoding="utf-8").read()
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    for root, _, files in os.walk(dst):
        for f in files:
            if not f.endswith(".xml"):
                continue
            path = os.path.join(root, f)
            text = open(path, encoding="utf-8").read()
            fixed = fix_values(text) if os.path.basename(root).startswith("values") else text
            # aapt 1 links no forward @id/ reference in a layout.
            fixed = fixed.replace('"@id/', '"@+id/')
            fixed = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), fixed)
            fixed = re.sub(r'\s*android:lStar="[^"]*"', "", fixed)
            if fixed != text:
                open(path, "w", encoding="utf-8").write(fixed)
    return dst


def main():
    shutil.rmtree(RES, ignore_errors=True)
    shutil.rmtree(GEN + ".new", ignore_errors=True)
    os.makedirs(GEN + ".new")
    classes = os.path.join(TARGET, "classes")
    res_dirs, packages = [], []
    for name in sorted(os.listdir(AAR)):
        with zipfile.ZipFile(os.path.join(AAR, name)) as aar:
            if "classes.jar" in aar.namelist():
                with zipfile.ZipFile(aar.open("classes.jar")) as jar:
                    jar.extractall(classes, [n for n in jar.namelist() if not n.startswith("META-INF/versions")])
            res = library_res(aar, name[:-4])
            if res:
                res_dirs.append(res)
                manifest = aar.read("AndroidManifest.xml").decode("utf-8")
                packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", "src/main/AndroidManifest.xml", "-I", FRAMEWORK, "-J", GEN + ".new",
               "-F", os.path.join(TARGET, "resources.ap_"),
               "--extra-packages", ":".join(APP_PACKAGES + sorted(set(packages))),
               "-A", "src/main/assets", "-S", "src/main/res"]
    for res in res_dirs:
        command += ["-S", res]
    subprocess.run(command, check=True)
    shutil.rmtree(GEN, ignore_errors=True)
    os.rename(GEN + ".new", GEN)

    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    root = os.getcwd()
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={root}/src/main/AndroidManifest.xml\n"
                f"android_resource_apk={root}/{TARGET}/resources.ap_\n"
                f"android_merged_assets={root}/src/main/assets\n"
                "android_custom_package=com.veldelix.shipfinder.shiptracker\n")


if __name__ == "__main__":
    main()
